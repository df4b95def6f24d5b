package core

/** The owners a closing batch releases, and whether its selection was left out. */
class CloseSelection(val owners: List<CandidateOwner>, val selectedWasExcluded: Boolean)
