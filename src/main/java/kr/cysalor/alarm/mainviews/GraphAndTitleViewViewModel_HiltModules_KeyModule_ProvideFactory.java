/*
 * Dagger factory for the key-set entry of GraphAndTitleViewViewModel_HiltModules.KeyModule. get
 * boxes the boolean returned by provide into a Boolean.
 */
package kr.cysalor.alarm.mainviews;

public final class GraphAndTitleViewViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GraphAndTitleViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return GraphAndTitleViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is built when the holder class is first initialised, which happens
   * once. Every create call therefore returns that same instance.
   */
  public static final class InstanceHolder {
    private static final GraphAndTitleViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GraphAndTitleViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static GraphAndTitleViewViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
