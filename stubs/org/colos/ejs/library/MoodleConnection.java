package org.colos.ejs.library;

/**
 * Plain stand-in for the runtime library's connection to a course server: no server is reached
 * here; it only keeps what it was given.
 */
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
