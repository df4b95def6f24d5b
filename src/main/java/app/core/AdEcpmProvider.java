package app.core;

/**
 * Implemented by ads that can report the ecpm snapshot taken at show time.
 */
public interface AdEcpmProvider {

    /**
     * 广告展示时的 ecpm 信息
     *
     * @return 当前广告的 ecpm 信息
     */
    EcpmSnapshot getAdShowEcpmSnapshot();
}
