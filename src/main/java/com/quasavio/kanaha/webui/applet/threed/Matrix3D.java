package com.quasavio.kanaha.webui.applet.threed;

/**
 * 3D affine transform held as a 3x4 matrix. Each operation is applied after what the matrix
 * already does.
 */
class Matrix3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Rows of the matrix: x, y and z of the result, each as three factors and an offset. */
    private float[][] m = { { 1, 0, 0, 0 }, { 0, 1, 0, 0 }, { 0, 0, 1, 0 } };

    /**
     * Move by the given amounts.
     * @param x the move along X
     * @param y the move along Y
     * @param z the move along Z
     */
    void translate(float x, float y, float z) {
        m[0][3] += x;
        m[1][3] += y;
        m[2][3] += z;
    }

    /**
     * Scale by the given factors.
     * @param x the factor along X
     * @param y the factor along Y
     * @param z the factor along Z
     */
    void scale(float x, float y, float z) {
        float[] f = { x, y, z };
        for (int i = 0; i < 12; i++) {
            m[i / 4][i % 4] *= f[i / 4];
        }
    }

    /**
     * Turn about the X axis: a positive angle turns Y toward Z.
     * @param degrees the angle in degrees
     */
    void xrot(double degrees) {
        rotate(1, 2, Math.toRadians(degrees));
    }

    /**
     * Turn about the Y axis: a positive angle turns Z toward X.
     * @param degrees the angle in degrees
     */
    void yrot(double degrees) {
        rotate(2, 0, Math.toRadians(degrees));
    }

    /**
     * Turn the rows a toward b by the given angle.
     * @param a the row turned toward b
     * @param b the row turned away from a
     * @param theta the angle in radians
     */
    private void rotate(int a, int b, double theta) {
        float c = (float) Math.cos(theta);
        float s = (float) Math.sin(theta);
        for (int j = 0; j < 4; j++) {
            float ra = m[a][j];
            float rb = m[b][j];
            m[a][j] = c * ra - s * rb;
            m[b][j] = s * ra + c * rb;
        }
    }

    /**
     * Transform XYZ points.
     * @param v the points, three floats each
     * @param tv the transformed points, three ints each
     * @param n the number of points
     */
    void transform(float[] v, int[] tv, int n) {
        for (int i = 0; i < n * 3; i += 3) {
            for (int r = 0; r < 3; r++) {
                tv[i + r] = (int) (m[r][0] * v[i] + m[r][1] * v[i + 1] + m[r][2] * v[i + 2] + m[r][3]);
            }
        }
    }
}
