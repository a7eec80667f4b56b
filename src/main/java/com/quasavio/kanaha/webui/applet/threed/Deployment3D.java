package com.quasavio.kanaha.webui.applet.threed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Specialized 3D Box for a software deployment process.
 */
class Deployment3D extends Box3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    
    // variables for data model
    int type;		// 0 = forward deployment, 1 = undo
    protected int clusterId;
    protected int poolId;
    protected int step;
    protected int totalSteps;
    protected String status;

	// variables for graphic model
	int colorIndex; // fill the various schedule statuses with different colors
    
    /**
     * Create a deployment path 3D object.
     * @param clusterX x-coordinate of the cluster
     * @param poolX x-coordinate of the pool
     * @param id identifier of this activity
     * @param name name of this activity
     * @param type 0 for forward deployment or 1 for undo
     * @param clusterId identifier of the cluster in the path
     * @param poolId identifier of the pool in the path
     * @param step index of the current step of the process
     * @param totalSteps total number of steps in the process
     * @param status current status of the process
     * @param url URL to hyperlink to
     */
    Deployment3D(float clusterX, float poolX, int id, String name, int type,
    			 int clusterId, int poolId, int step, int totalSteps, String status, String url) {
        // Box X blends the two ends by f = step / totalSteps, then shifts left by 0.1. Type 0
        // starts at poolX and reaches clusterX at f = 1, and type 1 runs the other way. Example:
        // type 0, clusterX 2, poolX 0, step 1 of 4 gives (4 * 0.25 - 0.2) / 2 = 0.4. totalSteps
        // must be nonzero and type must be 0 or 1. Depth is -1.1 when travel is toward larger X
        // and -1.6 toward smaller X.
        super((// box is placed between cluster and pool according to the progress of the process
			   (clusterX * 2.0f * (type == 0 ? ((float) step / totalSteps) : 1.0f - ((float) step / totalSteps))) +
        	   (poolX    * 2.0f * (type == 1 ? ((float) step / totalSteps) : 1.0f - ((float) step / totalSteps))) -
			   0.2f) / 2.0f,
			  Display3D.FLOOR_LEVEL,
        	  // depth offset depends on the type and the direction of travel
			  (-1.1f - (((type == 0) ^ (poolX > clusterX)) ? 0.0f : 0.5f)),
        	  0.5f, 0.5f, 0.2f);
        this.id = id;
        this.name = name;
        this.type = type;
        this.clusterId = clusterId;
        this.poolId = poolId;
        this.step = step;
        this.totalSteps = totalSteps;

		// assign different colors to schedule statuses
		colorIndex = type * 3; // 3 colors available for each type
		// D and P share the first color, U takes the second, and any other code, null included,
		// shows as Error with the third. colorIndex stays within type * 3 to type * 3 + 2,
		// matching the six entries of Display3D.DEPLOYMENT_COLORS.
		if ("D".equals(status))			this.status = "OK";
		else if ("P".equals(status))	this.status = "In progress";
		else if ("U".equals(status)) {
			colorIndex++;  // second color of the group
			this.status = "Undo OK";
		} else {
			colorIndex += 2;
			this.status = "Error";
		}

		this.url = url;
    }

    /**
     * {@inheritDoc}
     */
    protected String[] getText() {
        // Type 0 reads "Deployment in progress:" and any other type reads "Undeployment in
        // progress:". Status here is the mapped text, not the raw code.
        return new String[] {
            (type == 0 ? "D" : "Und") + "eployment in progress:",
            "  " + name,
            "Step " + step + " of " + totalSteps + ", status '" + status + "'",
        };
    }

    /**
     * {@inheritDoc}
     */
	protected void drawPlane(Graphics2D g, int planeIndex) {
	    // The caller's stroke is saved and restored so the 2-pixel round outline does not carry
	    // into later drawing on the same Graphics2D.
	    Stroke s = g.getStroke();
	    g.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	    g.draw(boxPlanes[planeIndex]);
	    g.setStroke(s);
    }
}
