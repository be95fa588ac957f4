/*
 * Declares accessors for the app's shared services, such as storage, config, logging, push,
 * sessions and tasks, plus a process-wide holder for the one implementation in use.
 */
package app.core.registry

import applog.AppLogger

import callbacks.AppCallbacks

import config.Config

import eventstore.EventStore

import push.PushHandler

import security.Security

import services.ActionCallback
import services.LocalisationService
import services.TaskExecutor

import session.SessionManager

import storage.Storage

import tags.TagSource

interface ServiceRegistry {
    fun getAnalytics(): LocalisationService
    fun getStartTask(): Runnable
    fun getNetworkHandler(): ActionCallback
    fun getStorage(): Storage
    fun getConfig(): Config
    fun getLogger(): AppLogger
    fun getTags(): TagSource<String>
    fun getPushHandler(): PushHandler
    fun getEventStore(): EventStore
    fun getSecurity(): Security
    fun getTaskExecutor(): TaskExecutor
    fun getSessionManager(): SessionManager
    fun getCallbacks(): AppCallbacks

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    object InstanceHolder {
        /**
         * Must be assigned before the first read; an earlier read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ServiceRegistry
    }
}
