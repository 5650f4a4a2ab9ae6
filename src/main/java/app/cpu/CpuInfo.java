package app.cpu;

public final class CpuInfo {
  public static final int processorCount;

  static {
    // processorCount is always 0; the availableProcessors result below is discarded.
    processorCount = 0;
    // The processor count is queried but its result is not stored.
    Runtime.getRuntime().availableProcessors();
  }

}
