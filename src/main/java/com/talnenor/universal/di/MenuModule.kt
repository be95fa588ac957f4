package com.talnenor.universal.di

import app.category.CategoryProvider
import app.di3.CategoryMapperDefinition
import app.di3.CategoryRepositoryDefinition
import app.di4.ConfigStoreProvider
import app.menu.GetMenuCategoriesUseCase
import app.menu.ReactorGetMenuByCategoryUseCase
import category.CategoryMapper
import menu.GetCategoriesUseCase
import menu.GetMenuItemsUseCase
import menu.MenuFilterStore
import org.koin.dsl.module

/**
 * What the menu screen (MenuFragment, MenuPageFragment) needs: the categories from the category
 * config (CategoryService, registered in appModule), the products per category, and the menu
 * filter that every page shares.
 */
val menuModule = module {
    // Categories
    factory<CategoryMapper>(definition = CategoryMapperDefinition)
    single<CategoryProvider>(definition = CategoryRepositoryDefinition)
    factory<GetCategoriesUseCase> { GetMenuCategoriesUseCase(get(), get()) }

    // Products of a category; the filter keeps its state, so all pages share one
    single<MenuFilterStore>(definition = ConfigStoreProvider)
    factory<GetMenuItemsUseCase> { ReactorGetMenuByCategoryUseCase(get(), get(), get(), get()) }
}
