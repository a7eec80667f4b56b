package com.quasavio.kanaha.webui.applet.threed;

import java.awt.Color;

/**
 * Contains constants and functions shared across all 3D objects in the display.
 */
class Display3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    
    // terrain
    static final float FLOOR_LEVEL = -8.0f;
    // applications
    static final float APPLICATION_SPACING = 1.2f;
    static final float APPLICATION_WIDTH = 0.9f;
    static final float APPLICATION_HEIGHT = 0.2f;
    // cluster
    static final float CLUSTER_SPACING = 0.8f;
    static final float CLUSTER_SIZE = 0.5f;
    static final float CLUSTER_HEIGHT_UNIT = 0.2f;
    // pool
    static final float POOL_SPACING = 1.0f;
    /**
     * Pools share the cluster footprint and height unit, so changing the cluster values also
     * resizes pools.
     */
    static final float POOL_SIZE = CLUSTER_SIZE;
    /**
     * Pool3D multiplies this by capacity, so a pool of 10 servers is 2.0 tall.
     */
    static final float POOL_HEIGHT_UNIT = CLUSTER_HEIGHT_UNIT;
    /**
     * Pool3D stands pools on this base, at Y = FLOOR_LEVEL + 0.2 = -7.8.
     */
    static final float POOL_BASE_HEIGHT = 0.2f;
    // roads 
    static final float DRIVEWAY_LENGTH = 0.7f;
    static final float DRIVEWAY_WIDTH = 0.5f;
    static final float HIGHWAY_WIDTH = 1.0f;
    static final float PAVEMENT_OVERLAP = 0.07f;
    
    // border around the terrain
    static final float TERRAIN_BORDER = 0.5f;
    // perspective scale factors
    static final float X_PERSPECTIVE_SCALE = 200.0f;
    /**
     * screenY also uses this value as its z limit: z must stay below 200.
     */
    static final float Y_PERSPECTIVE_SCALE = 200.0f;
    static final float Z_PERSPECTIVE_SCALE = 160.0f;
    // Y offset on final display
    static final int Y_DISPLAY_OFFSET = 30;
    
    /** Color scheme for unselected applications. */
    static final BoxColors APPLICATION_NORMAL =
	        new BoxColors(new Color(0xC0C0C0),
	                      new Color(0x40FFFFFF, true));
    	
    /** Color scheme for selected applications. */
    static final BoxColors APPLICATION_SELECTED=
	        new BoxColors(new Color(0xC8B090),
	                      new Color(0x40FFFFFF, true));
    
    /** Color scheme for unselected cluster. */
    static final BoxColors CLUSTER_NORMAL =
	        new BoxColors(new Color(0x50C0C0FF, true),
	                      new Color(0xC08080C0, true),
	                      new Color(0xB000A000, true),
	                      new Color(0xB0FFF000, true),
	                      new Color(0xB0F04000, true));
    /** Color scheme for selected cluster. */
    static final BoxColors CLUSTER_SELECTED =
	        new BoxColors(new Color(0x30F0C080, true),
			              new Color(0x80B8A080, true),
			              new Color(0xB000A000, true),
			              new Color(0xB0FFF000, true),
			              new Color(0xB0F04000, true));
	
    /** Color schemes for deployment process bars, indexed by type * 3 + status. */
    static final BoxColors DEPLOYMENT_COLORS[] = {
    	// forward deployment
    	new BoxColors(new Color(0x806060A0, true),     // completed or in progress
    			      new Color(0xC08080C0, true)),
    			              
    	new BoxColors(new Color(0x80C0C060, true),     // undo completed
	                  new Color(0xC08080C0, true)),  
    			              
    	new BoxColors(new Color(0x80C06060, true),     // error
			          new Color(0xC08080C0, true)),  
                      
    	// undo
    	new BoxColors(new Color(0x20FFFFFF, true),     // completed or in progress
	                  new Color(0xC0606060, true)),  
	                      
    	new BoxColors(new Color(0x80C0C060, true),     // undo completed
                      new Color(0xC0606060, true)),  
	                      
    	new BoxColors(new Color(0x80C06060, true),     // error
	                  new Color(0xC0606060, true))
    };
    
    /** Color scheme for unselected pool. */
    static final BoxColors POOL_NORMAL =
	        new BoxColors(new Color(0x40FFFFFF, true),
	                      new Color(0xC0606060, true),
	                      new Color(0xC06060C0, true),
	                      new Color(0xC06060C0, true),
	                      new Color(0xC06060C0, true));
    
    /** Color scheme for selected pool. */
    static final BoxColors POOL_SELECTED =
	        new BoxColors(new Color(0x30F0C080, true),
			              new Color(0x80B8A080, true),
			              new Color(0xC08080C0, true),
			              new Color(0xC08080C0, true),
			              new Color(0xC08080C0, true));
    
    /** Color scheme for the pool base box. */
    static final BoxColors POOL_BASE =
	        new BoxColors(new Color(0x606060),
                      	  new Color(0x40A0A0A0, true));
    	
    /** Terrain surface color. */
    static final Color TERRAIN_COLOR = new Color(0x008000);
    
    /** Pavement surface color. */
    static final Color PAVEMENT_COLOR = new Color(0x404040);
    
    /** Pavement border color. */
    static final Color PAVEMENT_BORDER_COLOR = Color.WHITE;
    
    /** Pavement markings color. */
    static final Color PAVEMENT_MARKINGS_COLOR = new Color(0xffff00);
    
    /** Colors for deployment path line. */
    static final Color DEPLOYMENT_PATH_COLOR[] = {
    	new Color(0x8080E0),		// deployment 
    	new Color(0xC0C0C0),		// undo 
    };
    	
    /**
     * Calculate screen X coordinate for a given transformed X, projected Z and halfScreenWidth.
     * @param x1 transformed X coordinate
     * @param z projected Z coordinate
     * @param halfScreenWidth the center X point of the screen
     * @return actual X point for display
     */
    static int screenX(int x1, int z, int halfScreenWidth) {
    	// The factor sqrt(200 / (200 - z)) is 1 at z 0, shrinks toward the centre for negative z
    	// and spreads outward for positive z. Example: halfScreenWidth 300, x1 400, z 100 gives
    	// 300 + (int) (1.414 * 100) = 441. At z 200 the factor is infinite, and above 200 the root
    	// is NaN.
    	return halfScreenWidth + (int) (Math.sqrt(X_PERSPECTIVE_SCALE/(X_PERSPECTIVE_SCALE - z)) * (x1 - halfScreenWidth));
    }
    
    /**
     * Calculate screen Y coordinate for a given transformed Y, projected Z and halfScreenHeight.
     * @param y1 transformed Y coordinate
     * @param z projected Z coordinate
     * @param halfScreenHeight the center Y point of the screen
     * @return actual Y point for display
     */
    static int screenY(int y1, int z, int halfScreenHeight) {
    	// This applies the same perspective as screenX, then lifts the whole picture by
    	// Y_DISPLAY_OFFSET. Example: at z 0, y1 comes back exactly 30 pixels higher.
    	return halfScreenHeight + (int) (Math.sqrt(Y_PERSPECTIVE_SCALE/(Y_PERSPECTIVE_SCALE - z)) * (y1 - halfScreenHeight)) - Y_DISPLAY_OFFSET;
    }
}
