/*
 * Pins the rules of the 3D objects with small hand-made inputs checked against numbers traced by
 * hand, so a change that shifts colors, placement, filling, range, draw order or projection fails
 * here.
 */
package com.quasavio.kanaha.webui.applet.threed;

import java.awt.geom.Area;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The rules of the 3D objects that the applet's drawing rests on.
 */
public class RulesTest extends TestCase {

    /**
     * Each bound belongs to the lower band: 0.6 is still cold and 0.8 still warm.
     */
    public void testFillerColorBands() {
        BoxColors c = Display3D.CLUSTER_NORMAL;
        assertSame(c.fillerColdColor, c.getFillerColor(0.6));
        assertSame(c.fillerWarmColor, c.getFillerColor(0.61));
        assertSame(c.fillerWarmColor, c.getFillerColor(0.8));
        assertSame(c.fillerHotColor, c.getFillerColor(0.81));
    }

    public void testDeploymentPlacementLaneAndColor() {
        // A deployment runs from the pool (x 0) to the cluster (x 2): step 1 of 4, toward larger x.
        Deployment3D d = new Deployment3D(2, 0, 1, "d", 0, 1, 1, 1, 4, "P", null);
        assertEquals(0.4f, d.absoluteXYZ[0], 1e-6f);
        assertEquals(-1.1f, d.absoluteXYZ[2], 1e-6f);
        assertEquals(0, d.colorIndex);
        // An undo runs from the cluster to the pool, toward smaller x.
        Deployment3D u = new Deployment3D(2, 0, 1, "u", 1, 1, 1, 1, 4, "U", null);
        assertEquals(1.4f, u.absoluteXYZ[0], 1e-6f);
        assertEquals(-1.6f, u.absoluteXYZ[2], 1e-6f);
        assertEquals(4, u.colorIndex);
        // The color index depends on both the type and the letter, and a null letter gives its own
        // index.
        assertEquals(3, new Deployment3D(2, 0, 1, "u", 1, 1, 1, 1, 4, "D", null).colorIndex);
        assertEquals(2, new Deployment3D(2, 0, 1, "d", 0, 1, 1, 1, 4, "X", null).colorIndex);
        assertEquals(5, new Deployment3D(2, 0, 1, "u", 1, 1, 1, 1, 4, null, null).colorIndex);
    }

    public void testUtilizationFiller() {
        Box3D b = new Box3D(0, 0, 0, 1, 1, 1);
        // corners 0-3 at screen y 200, corners 4-7 above them at y 100
        b.displayXY = new int[] { 0, 200, 10, 200, 10, 200, 0, 200, 0, 100, 10, 100, 10, 100, 0, 100 };
        // Half utilization puts the filler's top at y 150, midway between the bottom corners at
        // 200 and the top ones at 100.
        b.setUtilization(0.5);
        assertEquals(200, b.fillerXY[1]);
        assertEquals(150, b.fillerXY[9]);
        assertEquals(10, b.fillerXY[10]);
        Area filler = b.fillerBounds;
        // A setting of 0.04 right after leaves the Area object and the filler top as they were.
        b.setUtilization(0.04);
        assertSame(filler, b.fillerBounds);
        assertEquals(150, b.fillerXY[9]);
    }

    public void testRangeWidensAndOrderFollowsTheView() {
        Box3D front = new Box3D(0, 0, 2, 1, 1, 1);
        Box3D back = new Box3D(-3, -1, -5, 1, 1, 1);
        // A null range starts fresh and each later call widens it; the result holds max x, min x,
        // max y, min y, max z, min z.
        float[] r = back.getAbsoluteRange(front.getAbsoluteRange(null));
        assertTrue(Arrays.equals(new float[] { 1, -3, 1, -1, 3, -5 }, r));

        Matrix3D m = new Matrix3D();
        m.scale(10, 10, 10);
        front.transform(m, 0, 0);
        back.transform(m, 0, 0);
        // With no turn the box at z -5 sorts first; a 180-degree turn about y reverses the order.
        assertTrue(back.compareTo(front) < 0);
        assertTrue(front.compareTo(back) > 0);
        m.yrot(180);
        front.transform(m, 0, 0);
        back.transform(m, 0, 0);
        assertTrue(front.compareTo(back) < 0);
    }

    public void testPerspective() {
        assertEquals(441, Display3D.screenX(400, 100, 300));
        assertEquals(370, Display3D.screenX(400, -200, 300));
        assertEquals(411, Display3D.screenY(400, 100, 300));
        assertEquals(170, Display3D.screenY(200, 0, 100));
    }
}
