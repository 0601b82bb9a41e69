package org.colos.ejs.library.utils;

/**
 * Plain stand-in for the runtime library's video tool: no video is recorded here.
 */
public class VideoUtilClass {
}
