package com.garrilix.tool2.base.module.privacyFolder2

/**
 * The companion instance PrivacyFolderHolder keeps for the second private folder screens. The
 * argument is the unused marker its creator passes.
 */
class PrivacyFolderCompanion(@Suppress("UNUSED_PARAMETER") marker: Any?)
