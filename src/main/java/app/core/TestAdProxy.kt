package app.core

import com.garrilix.common.ad.TestAdFragment

/** The ad test page's binding variable: the fragment its buttons act for. */
class TestAdProxy(val fragment: TestAdFragment)
