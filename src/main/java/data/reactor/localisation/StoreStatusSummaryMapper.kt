package data.reactor.localisation

/**
 * The store-status mapper that ReactorLocalisationRepositoryImpl receives; the repository builds
 * the StoreStatusSummary from the service's answer itself, so this carries no members of its own.
 */
class StoreStatusSummaryMapper
