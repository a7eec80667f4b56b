package com.quasavio.kanaha.webui.applet.threed;

import java.awt.geom.Area;

class Base3D implements Comparable {
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind\n5724-F75\n(C) Copyright Northwind Corp.  2003\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";

    // Absolute coordinates
    float[] absoluteXYZ;
    // Camera coordinates - calculated by transform
    protected int[] transformedXYZ;
    // Screen coordinates 
    protected int[] displayXY;

    // Index of the point of this object with the smallest camera z.
    protected int minZ;

    // Largest screen coordinates of the 2D contour of this object.
    protected int maxX;
    protected int maxY;
    
    // Screen area covered by this 3D object
    Area bounds;
    
    // Object specific data 
    int id;
    String name;
    String url;

    protected void init() {
        throw new UnsupportedOperationException();
    }

    // Return (and create if necessary), maximum and minimum coordinates of this object.
    float[] getAbsoluteRange(float[] r) {

        // init throws in this class; boxes set absoluteXYZ in their constructor and never reach
        // it.
        if (absoluteXYZ == null) {
            init();
        }
        // A fresh range starts inverted so the first point sets every bound.
        if (r == null) {
            r = new float[] { Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY,
                              Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY,
                              Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY };
        }

        // r holds max X, min X, max Y, min Y, max Z, min Z; c steps 0,1 for x, 2,3 for y, 4,5 for
        // z, then wraps. Passing in an earlier r widens it across several objects.
        int c = 0;
        for (int i = 0; i < absoluteXYZ.length; i++) {
            float n = absoluteXYZ[i];
            if (r[c] < n) {
                r[c] = n;
            }
            c++;
            if (r[c] > n) {
                r[c] = n;
            }
            c = (c + 1) % 6;
        }
        return r;
    }

    // Move this object to camera coordinate system
    void transform(Matrix3D m, int halfScreenWidth, int halfScreenHeight) {
        if (absoluteXYZ == null) {
            init();
        }
        int n = transformedXYZ.length / 3;
        m.transform(absoluteXYZ, transformedXYZ, n);
       
        // Ties keep the lowest index. maxX and maxY start at 0, so they never go negative even
        // when the whole contour lies past the left or top edge.
        minZ = 0;
        int minZValue = transformedXYZ[2];
        maxX = 0;
        maxY = 0;
        
        for (int i=0; i<n; i++) {
            int j = i*3;
            int k = i<<1;
            int x = transformedXYZ[j + 0];
            int y = transformedXYZ[j + 1];
            int z = transformedXYZ[j + 2];
            
            displayXY[k] = Display3D.screenX(x, z, halfScreenWidth);
            displayXY[k+1] = Display3D.screenY(y, z, halfScreenHeight);

            if (maxX < displayXY[k]) {
                maxX = displayXY[k];
            }
            if (maxY < displayXY[k+1]) {
                maxY = displayXY[k+1];
            }
            if (minZValue > z) {
                minZValue = z;
                minZ = i;
            }
            
        }
    }

    /**
     * False while bounds is null, which for boxes means until their first transform.
     */
    boolean contains(int x, int y) {
        if (bounds != null && bounds.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Orders by smallest camera z, farthest first, and is valid only after transform. Objects whose
     * farthest points share a z compare as 0.
     */
    public int compareTo(Object o) throws ClassCastException {
        Base3D b3d = (Base3D) o;
        int z1 = transformedXYZ[minZ*3+2];
        int z2 = b3d.transformedXYZ[b3d.minZ*3+2];
        return z1==z2?0:z1<z2?-1:1;        
    }
}
