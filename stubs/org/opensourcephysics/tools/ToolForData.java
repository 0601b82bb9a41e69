package org.opensourcephysics.tools;

/**
 * Plain stand-in for the runtime library's data tool: it only holds the tool it is given.
 */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
