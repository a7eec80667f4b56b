/*
 * Builds the box for one cluster, sitting on its application's slab, with height scaled by server
 * count and its utilization kept for the filler that Box3D draws.
 */
package com.quasavio.kanaha.webui.applet.threed;

class Cluster3D extends Rack3D {
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind\n5724-F75\n(C) Copyright Northwind Corp.  2003\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";

	int applicationId;
    int poolId;
    
    Cluster3D(int applicationIndex, int clusterIndex, int id, String name, int applicationId, int poolId, 
              int capacity, double utilization, String url) {
        // The 0.2 offsets inset the cluster in x and z, and y starts at the top of the application
        // box.
        super(Display3D.APPLICATION_SPACING * applicationIndex + 0.2F, Display3D.FLOOR_LEVEL + Display3D.APPLICATION_HEIGHT,
              Display3D.CLUSTER_SPACING * clusterIndex + 0.2F, Display3D.CLUSTER_SIZE, Display3D.CLUSTER_HEIGHT_UNIT * capacity,
              Display3D.CLUSTER_SIZE, capacity);
        this.id = id;
        this.name = name;
        this.applicationId = applicationId;
        this.poolId = poolId;
        // Box3D.transform passes this into setUtilization on every call.
        this.utilization = utilization;
        this.url = url;
    }

    protected String[] getText() {
        // The cast truncates toward zero, so 0.876 shows as 87%.
        return new String[] {
            "Cluster "+name,
            "Number of servers: "+capacity,
            "Average utilization: "+((int)(utilization*100))+"%"};
    }
}
