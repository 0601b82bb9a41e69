package org.opensourcephysics.tools;

/**
 * Plain stand-in for the runtime library's full data tool: no data tool is offered here.
 */
public class ToolForDataFull extends ToolForData {
}
