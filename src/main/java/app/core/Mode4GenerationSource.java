package app.core;

/**
 * Source of current Mode 4 generation values.
 */
public interface Mode4GenerationSource {

  /**
   * Returns the current generation for the given key.
   *
   * @param slotKey lookup key.
   * @return current generation value.
   */
  long currentMode4GenerationFor(String slotKey);
}
