package app.delivery.location

/** The map screens' address rows are built by the address result adapter. */
typealias LocalisationMapAddressHolderFactory = AddressResultAdapter
