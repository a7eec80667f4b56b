package com.quasavio.kanaha.webui.applet.threed;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Applet that shows applications with their clusters, resource pools and deployment processes
 * in 3D, read from the parameters applications, clusters, pools and deployments.
 */
public class Applet3D extends Applet implements MouseListener, MouseMotionListener {
    
    public static final String IBM_COPYRIGHT =
    		"Licensed Materials - Property of Acme\n" +
			"5724-F75\n" +
			"(C) Copyright Acme Corp.  2003\n" +
			"All Rights Reserved\n" +
          	"US Government Users Restricted Rights -" +
			"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Z of the highway's edge on the applications' side. */
    static final float HIGHWAY_FRONT = -Display3D.DRIVEWAY_LENGTH;
    /** Z of the highway's edge on the pools' side. */
    static final float HIGHWAY_BACK = HIGHWAY_FRONT - Display3D.HIGHWAY_WIDTH;

    /** Boxes to draw, sorted farthest first at every paint. */
    protected ArrayList boxes = new ArrayList();
    /** Polygons and paths on the floor, in drawing order. */
    protected ArrayList ground = new ArrayList();
    /** Color of each object in ground. */
    protected ArrayList groundColors = new ArrayList();
    /** Range of the scene, as Base3D.getAbsoluteRange gives it, grown by the terrain border. */
    protected float[] range;
    /** View angles in degrees, changed by dragging. */
    protected double xAngle = 30, yAngle = -20;
    /** Box under the mouse, or null. */
    protected Box3D selected;
    /** Last mouse position while dragging. */
    protected int lastX, lastY;
    /** Off-screen image for drawing without flicker. */
    protected BufferedImage buffer;

    /**
     * Build the scene from the applet parameters.
     */
    public void init() {
        String[][] a = records("applications");
        String[][] c = records("clusters");
        for (int i = 0; i < a.length; i++) {
            int n = 0;
            for (int j = 0; j < c.length; j++) {
                if (c[j][2].equals(a[i][0])) n++;
            }
            boxes.add(new Application3D(i, Integer.parseInt(a[i][0]), a[i][1], n, a[i][2]));
        }
        for (int i = 0; i < c.length; i++) {
            int applicationId = Integer.parseInt(c[i][2]);
            int n = 0;
            for (int j = 0; j < i; j++) {
                if (c[j][2].equals(c[i][2])) n++;
            }
            // Applications come first in boxes, so the index there is the application's index.
            boxes.add(new Cluster3D(boxes.indexOf(find(Application3D.class, applicationId)), n,
                    Integer.parseInt(c[i][0]), c[i][1], applicationId, Integer.parseInt(c[i][3]),
                    Integer.parseInt(c[i][4]), Double.parseDouble(c[i][5]), c[i][6]));
        }
        String[][] p = records("pools");
        for (int i = 0; i < p.length; i++) {
            Pool3D pool = new Pool3D(i, Integer.parseInt(p[i][0]), p[i][1], Integer.parseInt(p[i][2]),
                    Integer.parseInt(p[i][3]), p[i][4]);
            boxes.add(pool);
            boxes.add(new Box3D(pool.absoluteXYZ[0], Display3D.FLOOR_LEVEL, pool.absoluteXYZ[2],
                    Display3D.POOL_SIZE, Display3D.POOL_BASE_HEIGHT, Display3D.POOL_SIZE));
        }
        String[][] d = records("deployments");
        for (int i = 0; i < d.length; i++) {
            int clusterId = Integer.parseInt(d[i][3]);
            int poolId = Integer.parseInt(d[i][4]);
            boxes.add(new Deployment3D(find(Cluster3D.class, clusterId).absoluteXYZ[0],
                    find(Pool3D.class, poolId).absoluteXYZ[0], Integer.parseInt(d[i][0]), d[i][1],
                    Integer.parseInt(d[i][2]), clusterId, poolId, Integer.parseInt(d[i][5]),
                    Integer.parseInt(d[i][6]), d[i][7], d[i][8]));
        }

        for (int i = 0; i < boxes.size(); i++) {
            range = ((Base3D) boxes.get(i)).getAbsoluteRange(range);
        }
        if (range == null) {
            range = new float[6];
        }
        range[0] += Display3D.TERRAIN_BORDER;
        range[1] -= Display3D.TERRAIN_BORDER;
        range[4] += Display3D.TERRAIN_BORDER;
        range[5] -= Display3D.TERRAIN_BORDER;
        addGround(rectangle(range[1], range[0], range[5], range[4]), Display3D.TERRAIN_COLOR);

        // Driveways go under the highway, which hides their ends.
        float poolFront = HIGHWAY_BACK - Display3D.DRIVEWAY_LENGTH;
        for (int i = 0; i < boxes.size(); i++) {
            Box3D b = (Box3D) boxes.get(i);
            float x = b.absoluteXYZ[0];
            if (b instanceof Application3D) {
                x += (Display3D.APPLICATION_WIDTH - Display3D.CLUSTER_SIZE) / 2;
                addGround(rectangle(x, x + Display3D.DRIVEWAY_WIDTH,
                        HIGHWAY_FRONT - Display3D.PAVEMENT_OVERLAP, 0), Display3D.PAVEMENT_COLOR);
            } else if (b instanceof Pool3D) {
                addGround(rectangle(x, x + Display3D.DRIVEWAY_WIDTH,
                        poolFront, HIGHWAY_BACK + Display3D.PAVEMENT_OVERLAP), Display3D.PAVEMENT_COLOR);
            }
        }
        addGround(rectangle(range[1], range[0], HIGHWAY_BACK, HIGHWAY_FRONT), Display3D.PAVEMENT_COLOR);

        float z = (HIGHWAY_FRONT + HIGHWAY_BACK) / 2;
        Path3D markings = new Path3D(Display3D.FLOOR_LEVEL);
        for (float x = range[1]; x < range[0]; x += 0.4f) {
            markings.add(x, z, Math.min(x + 0.2f, range[0]), z);
        }
        addGround(markings, Display3D.PAVEMENT_MARKINGS_COLOR);

        // Each deployment's route: from its cluster's driveway along its lane to its pool.
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i) instanceof Deployment3D) {
                Deployment3D b = (Deployment3D) boxes.get(i);
                float x1 = find(Cluster3D.class, b.clusterId).absoluteXYZ[0] + Display3D.CLUSTER_SIZE / 2;
                float x2 = find(Pool3D.class, b.poolId).absoluteXYZ[0] + Display3D.POOL_SIZE / 2;
                z = (b.absoluteXYZ[2] + b.absoluteXYZ[8]) / 2;
                addGround(new Path3D(Display3D.FLOOR_LEVEL).add(x1, 0, x1, z).add(x1, z, x2, z)
                        .add(x2, z, x2, poolFront), Display3D.DEPLOYMENT_PATH_COLOR[b.type]);
            }
        }

        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /**
     * Read an applet parameter as records separated by ';' with fields separated by ','.
     * @param name the parameter name
     * @return the fields of each record, none when the parameter is missing or empty
     */
    protected String[][] records(String name) {
        String s = getParameter(name);
        if (s == null || s.trim().length() == 0) {
            return new String[0][];
        }
        String[] r = s.split(";");
        String[][] f = new String[r.length][];
        for (int i = 0; i < r.length; i++) {
            f[i] = r[i].trim().split(",", -1);
        }
        return f;
    }

    /**
     * Find a box of a given class by its identifier.
     * @param kind the class of the box
     * @param id the identifier
     * @return the first such box, or null
     */
    protected Box3D find(Class kind, int id) {
        for (int i = 0; i < boxes.size(); i++) {
            Box3D b = (Box3D) boxes.get(i);
            if (kind.isInstance(b) && b.id == id) {
                return b;
            }
        }
        return null;
    }

    /**
     * Create a rectangle at floor level.
     * @param x1 the smaller X coordinate
     * @param x2 the larger X coordinate
     * @param z1 the smaller Z coordinate
     * @param z2 the larger Z coordinate
     * @return the rectangle
     */
    protected static Polygon3D rectangle(float x1, float x2, float z1, float z2) {
        return new Polygon3D(Display3D.FLOOR_LEVEL).add(x1, z1).add(x2, z1).add(x2, z2).add(x1, z2);
    }

    /**
     * Add an object to draw on the floor, after those added before.
     * @param o the Polygon3D or Path3D
     * @param color its color
     */
    protected void addGround(Base3D o, Color color) {
        ground.add(o);
        groundColors.add(color);
    }

    /**
     * Choose the color scheme of a box.
     * @param b the box
     * @return its scheme, the selected one while it is under the mouse
     */
    protected BoxColors colors(Box3D b) {
        boolean s = b == selected;
        if (b instanceof Application3D) {
            return s ? Display3D.APPLICATION_SELECTED : Display3D.APPLICATION_NORMAL;
        } else if (b instanceof Cluster3D) {
            return s ? Display3D.CLUSTER_SELECTED : Display3D.CLUSTER_NORMAL;
        } else if (b instanceof Pool3D) {
            return s ? Display3D.POOL_SELECTED : Display3D.POOL_NORMAL;
        } else if (b instanceof Deployment3D) {
            return Display3D.DEPLOYMENT_COLORS[((Deployment3D) b).colorIndex];
        }
        return Display3D.POOL_BASE;
    }

    /**
     * Draw without clearing first: paint covers the whole applet.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Transform the scene for the current size and angles, and draw it.
     */
    public void paint(Graphics g) {
        Dimension size = getSize();
        if (buffer == null || buffer.getWidth() != size.width || buffer.getHeight() != size.height) {
            buffer = new BufferedImage(Math.max(size.width, 1), Math.max(size.height, 1), BufferedImage.TYPE_INT_RGB);
        }
        int halfWidth = size.width / 2;
        int halfHeight = size.height / 2;

        // Centre of the scene to the origin, turned, scaled to fit with y up, then to the
        // applet's centre. A turn keeps every point within the radius, so |z| stays below
        // Z_PERSPECTIVE_SCALE.
        float dx = range[0] - range[1], dy = range[2] - range[3], dz = range[4] - range[5];
        float radius = (float) Math.sqrt(dx * dx + dy * dy + dz * dz) / 2;
        float scale = Math.min(size.width, size.height) / radius / 2.5f;
        Matrix3D m = new Matrix3D();
        m.translate(-(range[0] + range[1]) / 2, -(range[2] + range[3]) / 2, -(range[4] + range[5]) / 2);
        m.yrot(yAngle);
        m.xrot(xAngle);
        m.scale(scale, -scale, Display3D.Z_PERSPECTIVE_SCALE / radius);
        m.translate(halfWidth, halfHeight, 0);

        for (int i = 0; i < ground.size(); i++) {
            ((Base3D) ground.get(i)).transform(m, halfWidth, halfHeight);
        }
        for (int i = 0; i < boxes.size(); i++) {
            ((Base3D) boxes.get(i)).transform(m, halfWidth, halfHeight);
        }
        Collections.sort(boxes);

        Graphics2D g2 = buffer.createGraphics();
        g2.setColor(Color.white);
        g2.fillRect(0, 0, size.width, size.height);
        for (int i = 0; i < ground.size(); i++) {
            Object o = ground.get(i);
            Color c = (Color) groundColors.get(i);
            if (o instanceof Polygon3D) {
                ((Polygon3D) o).draw(g2, c, c == Display3D.PAVEMENT_COLOR ? Display3D.PAVEMENT_BORDER_COLOR : null);
            } else {
                ((Path3D) o).draw(g2, c);
            }
        }
        for (int i = 0; i < boxes.size(); i++) {
            Box3D b = (Box3D) boxes.get(i);
            b.draw(g2, colors(b));
        }
        if (selected != null) {
            selected.drawTooltip(g2, size);
        }
        g2.dispose();
        g.drawImage(buffer, 0, 0, this);
    }

    /**
     * Select the box under the mouse, the nearest one where several overlap.
     */
    public void mouseMoved(MouseEvent e) {
        Box3D b = null;
        for (int i = boxes.size() - 1; b == null && i >= 0; i--) {
            if (((Box3D) boxes.get(i)).contains(e.getX(), e.getY())) {
                b = (Box3D) boxes.get(i);
            }
        }
        select(b);
    }

    /**
     * Select none when the mouse leaves the applet.
     */
    public void mouseExited(MouseEvent e) {
        select(null);
    }

    /**
     * Change the selection, and repaint when it changes.
     * @param b the box to select, or null
     */
    protected void select(Box3D b) {
        if (b != selected) {
            selected = b;
            repaint();
        }
    }

    /**
     * Open the link of the selected box.
     */
    public void mouseClicked(MouseEvent e) {
        if (selected != null && selected.url != null && selected.url.length() > 0) {
            try {
                getAppletContext().showDocument(new URL(getDocumentBase(), selected.url));
            } catch (MalformedURLException x) {
                showStatus(x.getMessage());
            }
        }
    }

    /**
     * Start a drag.
     */
    public void mousePressed(MouseEvent e) {
        lastX = e.getX();
        lastY = e.getY();
    }

    /**
     * Turn the view: about y for a horizontal drag, about x for a vertical one.
     */
    public void mouseDragged(MouseEvent e) {
        yAngle += (e.getX() - lastX) / 2.0;
        xAngle += (e.getY() - lastY) / 2.0;
        mousePressed(e);
        repaint();
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }
}
