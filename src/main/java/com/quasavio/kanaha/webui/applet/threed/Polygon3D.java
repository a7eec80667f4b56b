package com.quasavio.kanaha.webui.applet.threed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;
import java.util.ArrayList;

/**
 * Flat polygon lying on a given floor level.
 * Transformation is handled by the superclass.
 */
class Polygon3D extends Base3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Starting floor level. */
    protected float floorLevel;
    
    /** List of vertices to connect. */
    protected ArrayList points;
    
    /**
     * Create a polygon 3D object.
     * @param floorLevel the starting floor level
     */
    Polygon3D(float floorLevel) {
        this.floorLevel = floorLevel;
        points = new ArrayList();
    }
    
    /**
     * Add an XZ pair to the list of points for this object.
     * @param x the X coordinate
     * @param z the Z coordinate
     * @return this Polygon3D after the point is added
     */
    Polygon3D add(float x, float z) {
    	// Vertices keep their insertion order, which fixes the outline. Clearing absoluteXYZ makes
    	// init rebuild for the new vertex count.
    	points.add(new float[] {x, z});
        if (absoluteXYZ != null) absoluteXYZ = null;
        return this;
    }
    
	/* (non-Javadoc)
     * @see com.quasavio.kanaha.webui.applet.threed.Base3D#init()
     */
	protected void init() {
        int capacity = points.size();
        
        // The arrays are built once per vertex set. Each vertex becomes one XYZ point at
        // floorLevel (3 floats) and one screen point (2 ints), so 4 vertices give 12 and 8.
        if (absoluteXYZ == null) {
        	absoluteXYZ = new float[capacity * 3];
        	transformedXYZ = new int[absoluteXYZ.length];
        	displayXY = new int[capacity << 1];
            
        	int k = 0;
        	for (int i = 0; i < capacity; i++) {
        		float[] p = (float[]) points.get(i);
        		absoluteXYZ[k++] = p[0];
        		absoluteXYZ[k++] = floorLevel;
        		absoluteXYZ[k++] = p[1];
        	}
        }
    }
    
    /* (non-Javadoc)
     * @see com.quasavio.kanaha.webui.applet.threed.Base3D#transform(com.quasavio.kanaha.webui.applet.threed.Matrix3D, int, int)
     */
    void transform(Matrix3D transformMatrix, int halfScreenWidth, int halfScreenHeight) {
        // perform initial transformation
    	super.transform(transformMatrix, halfScreenWidth, halfScreenHeight);
    	
    	// copy points for use in constructing polygon
    	int capacity = points.size();
    	// displayXY interleaves x and y for each vertex, and java.awt.Polygon takes them as
    	// parallel arrays. bounds is rebuilt after every transform so it follows the current view.
    	int[] x = new int[capacity];
    	int[] y = new int[capacity];
    	for (int i = 0; i < capacity; i++) {
    		int k = i << 1;
    		x[i] = displayXY[k];
    		y[i] = displayXY[k + 1];    		
    	}
    	
    	// build the polygon and store it
    	bounds = new Area(new Polygon(x, y, capacity));
    }
    
    /**
     * Draw the object using a given fill color.
     * @param g Graphics2D object on which to draw
     * @param fillColor the color with which to fill the object
     */
    void draw(Graphics2D g, Color fillColor) {
    	// With no bound color only the fill is drawn.
    	draw(g, fillColor, null);
    }
    
    /**
     * Draw the object using a given fill color.
     * @param g Graphics2D object on which to draw
     * @param fillColor the color with which to fill the object
     * @param boundColor the color with which to draw the bounds
     */
    void draw(Graphics2D g, Color fillColor, Color boundColor) {
    	g.setColor(fillColor);
    	// Fills the shape that the last transform call projected.
    	g.fill(bounds);
    	
    	if (boundColor != null) {
    		g.setColor(boundColor);
    		g.draw(bounds);
    	}
    }
}
