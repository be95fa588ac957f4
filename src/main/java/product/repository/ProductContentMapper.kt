package product.repository

/**
 * The product-content mapper that ReactorProductContentRepositoryImpl receives (built by
 * app.di3.CartSyncFactory); the repository maps the content DTOs and entities itself, so it
 * carries no members of its own.
 */
class ProductContentMapper
