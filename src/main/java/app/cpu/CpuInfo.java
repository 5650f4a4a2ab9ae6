package app.cpu;

public final class CpuInfo {
  public static final int processorCount;

  static {
    // The processor count is queried once and stored.
    processorCount = Runtime.getRuntime().availableProcessors();
  }

}
