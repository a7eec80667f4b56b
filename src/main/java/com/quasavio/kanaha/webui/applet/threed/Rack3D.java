package com.quasavio.kanaha.webui.applet.threed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Specialized 3D Box for a hardware rack.
 */
class Rack3D extends Box3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Number of slots (server nodes) drawn on the side planes of a rack. */
	protected int capacity;

	/**
	 * Create a rack object.
	 * @param x X coordinate
	 * @param y Y coordinate
	 * @param z Z coordinate
	 * @param width size along X
	 * @param height size along Y
	 * @param depth size along Z
	 * @param capacity number of slots
	 */
    Rack3D(float x, float y, float z, float width, float height, float depth, int capacity) {
        super(x, y, z, width, height, depth);
	    this.capacity = capacity;
    }

    /**
     * {@inheritDoc}
     */
	protected void drawPlane(Graphics2D g, int planeIndex) {
	    Stroke s = g.getStroke();

		// draw outline
	    g.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	    // The stroke is restored before the dividers, so they use the caller's stroke rather than
	    // the 2-pixel one.
	    g.draw(boxPlanes[planeIndex]);
	    g.setStroke(s);
	    
	    // slot dividers on every plane except planes 0 and 5
	    if (planeIndex != 0 && planeIndex != 5) {
	    	// pp holds four vertex indices of the plane. displayXY stores x at index * 2 and y at
	    	// index * 2 + 1.
	    	int[] pp = planePoints[planeIndex];
		    for (int i = 1; i < capacity; i++) {
		    	// Line i joins the points at fraction i / capacity along edges pp[0] to pp[3] and
		    	// pp[1] to pp[2]. Capacity 4 draws lines at 0.25, 0.5 and 0.75, and capacity 1 or
		    	// less draws none.
		    	float progress = (float) i / capacity;
		    	g.drawLine(	displayXY[pp[0]*2] + 
		    					(int) (progress * (displayXY[pp[3]*2] - displayXY[pp[0]*2])), 
		    				displayXY[pp[0]*2+1] +
		    					(int) (progress * (displayXY[pp[3]*2+1] - displayXY[pp[0]*2+1])), 
		    				displayXY[pp[1]*2]   +
		    					(int) (progress * (displayXY[pp[2]*2] - displayXY[pp[1]*2])), 
		    				displayXY[pp[1]*2+1] + 
		    					(int) (progress * (displayXY[pp[2]*2+1] - displayXY[pp[1]*2+1])));
		    }
	    }
	}
}
