/*
 * Builds the box for one application: a base slab on the floor, placed along x by its index, with
 * depth set by its cluster count and a one-line tooltip naming it.
 */
package com.quasavio.kanaha.webui.applet.threed;

class Application3D extends Box3D {
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind\n5724-F75\n(C) Copyright Northwind Corp.  2003\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";

    Application3D(int applicationIndex, int id, String name, int numberOfClusters, String url) {
        // Depth grows by CLUSTER_SPACING per cluster after the first. For example, 3 clusters give
        // APPLICATION_WIDTH + 2*CLUSTER_SPACING.
        super(Display3D.APPLICATION_SPACING * applicationIndex, Display3D.FLOOR_LEVEL, 0, Display3D.APPLICATION_WIDTH,
              Display3D.APPLICATION_HEIGHT, Display3D.APPLICATION_WIDTH + Display3D.CLUSTER_SPACING * (numberOfClusters - 1));
        this.id = id;
        this.name = name;
        this.url = url;    	
    }

    protected String[] getText() {
        return new String[] { "Application "+name };
    }
}
