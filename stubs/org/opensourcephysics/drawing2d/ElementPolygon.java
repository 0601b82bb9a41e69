package org.opensourcephysics.drawing2d;

/**
 * Stand-in for the runtime library's ElementPolygon: points joined by a line.
 */
public class ElementPolygon extends Element {
}
