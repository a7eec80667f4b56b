package com.quasavio.kanaha.webui.applet.threed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * Container class for Path segments.
 */
class Path3D extends Base3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Starting floor level. */
    protected float floorLevel;
    
    /** List of segments to draw. */
    protected ArrayList points;
    
    /**
     * Create a path 3D object.
     * @param floorLevel the starting floor level
     */
    Path3D(float floorLevel) {
        this.floorLevel = floorLevel;
        points = new ArrayList();
    }
    
    /**
     * Add a segment between two XZ points to this object.
     * @param x1 the starting X coordinate
     * @param z1 the starting Z coordinate
     * @param x2 the ending X coordinate
     * @param z2 the ending Z coordinate
     * @return this Path3D after the segment is added
     */
    Path3D add(float x1, float z1, float x2, float z2) {
    	// A segment keeps its two XZ endpoints as four floats. Clearing absoluteXYZ makes init
    	// rebuild the arrays at the new size.
    	points.add(new float[] { x1, z1, x2, z2 });
        if (absoluteXYZ != null) absoluteXYZ = null;
        return this;
    }
    
    /**
     * {@inheritDoc}
     */
	protected void init() {
        // The arrays are built only when absoluteXYZ is null, so repeated init calls reuse them
        // until add is called. Each segment becomes two XYZ points at floorLevel (6 floats) and
        // two screen points (4 ints), so 3 segments give 18 and 12.
        int capacity = points.size();
        
        if (absoluteXYZ == null) {
        	absoluteXYZ = new float[capacity * 6];
        	transformedXYZ = new int[absoluteXYZ.length];
        	displayXY = new int[capacity << 2];
            
        	int k = 0;
        	for (int i = 0; i < capacity; i++) {
        		float[] p = (float[]) points.get(i);
        		absoluteXYZ[k++] = p[0];
        		absoluteXYZ[k++] = floorLevel;
        		absoluteXYZ[k++] = p[1];
        		absoluteXYZ[k++] = p[2];
        		absoluteXYZ[k++] = floorLevel;
        		absoluteXYZ[k++] = p[3];
        	}
        }
    }
    
    /**
     * Draw the object using a given line color.
     * @param g Graphics2D object on which to draw
     * @param fillColor the color with which to draw the segments
     */
    void draw(Graphics2D g, Color fillColor) {
    	g.setColor(fillColor);
    	// displayXY holds x1, y1, x2, y2 for each segment, and an empty path draws nothing.
    	for (int i = 0; i < displayXY.length; i += 4) {
    		g.drawLine(		displayXY[i],   displayXY[i+1], 
    						displayXY[i+2], displayXY[i+3]);
    	}
    }
}
