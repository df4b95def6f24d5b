package app.core

/** Whether the user agreement still has to be shown: until the user agrees (KEY_SHOW_GUIDE). */
object AgreementState {
    @JvmStatic
    fun shouldShowAgreement(): Boolean = KvStore.getBoolean("KEY_SHOW_GUIDE", true)
}
