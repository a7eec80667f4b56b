/*
 * Traces (1, 2, 3) through each step in order; the final half-unit offsets show that transform
 * truncates toward zero, so 106.5, 194.5 and 8.5 become 106, 194 and 8, and the second point stays
 * 0 because n is 1.
 */
package com.quasavio.kanaha.webui.applet.threed;

import junit.framework.TestCase;

public class Matrix3DTest extends TestCase {

    public void testEachStepAppliesAfterTheOnesBefore() {
        Matrix3D m = new Matrix3D();
        m.translate(1, 0, 0);       // (1, 2, 3) -> (2, 2, 3)
        m.yrot(90);                 // z turns toward x: (3, 2, -2)
        m.xrot(90);                 // y turns toward z: (3, 2, 2)
        m.scale(2, -3, 4);          // (6, -6, 8)
        m.translate(100.5f, 200.5f, 0.5f);
        int[] tv = new int[6];
        m.transform(new float[] { 1, 2, 3, 0, 0, 0 }, tv, 1);
        assertEquals(106, tv[0]);
        assertEquals(194, tv[1]);
        assertEquals(8, tv[2]);
        assertEquals(0, tv[3]);
    }
}
