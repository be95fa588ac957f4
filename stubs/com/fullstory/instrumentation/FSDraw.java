// Stand-in for the FullStory Android SDK (com.fullstory), which no registry serves, for this port.
package com.fullstory.instrumentation;

/** Marks a Drawable that FullStory should capture as drawn by the app itself. */
public interface FSDraw {
}
