package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime library's ResourceLoader: finds a resource by name under the search
 * paths, on the class path, as a URL, then as a file.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The resource's URL, or null when no search path holds it. */
  public static synchronized URL getResource(String name) {
    String plainName = name.startsWith("./") ? name.substring(2) : name;
    List<String> paths = new ArrayList<>(searchPaths);
    paths.add("");
    for (String path : paths) {
      String fullName = path.isEmpty() || path.endsWith("/") ? path + plainName : path + "/" + plainName;
      URL url = ResourceLoader.class.getClassLoader().getResource(fullName.replaceFirst("^/", ""));
      if (url != null) return url;
      try {
        url = new URL(fullName);
        url.openStream().close();
        return url;
      } catch (IOException exc) { }
      try {
        if (new File(fullName).isFile()) return new File(fullName).toURI().toURL();
      } catch (IOException exc) { }
    }
    return null;
  }
}
