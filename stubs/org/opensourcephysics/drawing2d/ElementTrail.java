package org.opensourcephysics.drawing2d;

/**
 * Stand-in for the runtime library's ElementTrail: points joined by a line.
 */
public class ElementTrail extends Element {
}
