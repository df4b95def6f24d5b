package core

/** Holds one mode-4 candidate of a batch (Mode4CandidateBatch); CandidateOwnerImpl is the one kind. */
interface CandidateOwner
