/*
 * Opens a classpath resource through this class's loader and returns its stream, logging a warning
 * and returning null when the resource is missing.
 */
package app.resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import resourceapi.ResourceProvider;

public final class ResourceLoader implements ResourceProvider {
   public static final Logger log = Logger.getLogger(ResourceLoader.class.getName());
   public final InputStream openResource(String path) {
      // A path without a leading slash is resolved relative to this class's package.
      InputStream resourceAsStream = ResourceLoader.class.getResourceAsStream(path);
      if (resourceAsStream == null) {
         log.log(Level.WARNING, String.format("File %s not found", path));
      }
      return resourceAsStream;
   }
}
