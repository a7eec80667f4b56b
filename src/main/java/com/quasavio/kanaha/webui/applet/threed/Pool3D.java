package com.quasavio.kanaha.webui.applet.threed;

/**
 * Specialized 3D Box for a resource pool.
 */
class Pool3D extends Rack3D {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	// variables for data model
	protected int available;

	/**
	 * Create a Pool object.
	 * @param position index position of the pool in the row
	 * @param id identifier of the pool
	 * @param name name of the pool
	 * @param capacity total number of servers
	 * @param available number of available servers
	 * @param url URL to hyperlink to
	 */
    Pool3D(int position, int id, String name, int capacity, int available, String url) {
        // X advances by POOL_SPACING per position, so position 3 gives 3.0. Height grows 0.2 per
        // server, so capacity 10 gives 2.0. Rack3D also draws capacity - 1 slot dividers from this
        // value.
        super(// pools are spaced evenly along the X axis
			  (Display3D.POOL_SPACING  * position),
			  // Y sits on top of the pool base, then Z, size, height, depth
              Display3D.FLOOR_LEVEL + Display3D.POOL_BASE_HEIGHT,
			  -2.9f,
        	  Display3D.POOL_SIZE,
        	  Display3D.POOL_HEIGHT_UNIT * capacity,
        	  Display3D.POOL_SIZE,
        	  capacity);
        this.id = id;
        this.name = name;
        this.available = available;
        // Holds the available fraction, e.g. 3 of 10 gives 0.3. capacity must be nonzero, or the
        // ratio becomes NaN or infinite.
        this.utilization = (double) available / capacity;
        this.url = url;
    }

    /**
     * {@inheritDoc}
     */
    protected String[] getText() {
        return new String[] {
            "Resource Pool " + name,
            "Available " + available + " of " + capacity + " servers" 
        };
    }

}
