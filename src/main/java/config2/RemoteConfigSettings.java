/*
 * Holds a bundle of config inputs: identifier, credentials fragment, endpoint, options and
 * platform info, plus a fetchEnabled flag. Every constructor calls Bootstrap.ensureReady before it
 * sets the options and the flag. Only the two-argument copy constructor can set fetchEnabled to
 * anything other than false.
 */
package config2;

import app.model.PlatformInfo;

import base.BaseFragment;

import options.ConfigOptions;

import setup.Bootstrap;

public class RemoteConfigSettings {
	public final Boolean fetchEnabled;

	public final String identifier;

	public final BaseFragment credentials;

	public final String endpoint;

	public final ConfigOptions settings;

	public final PlatformInfo observer;

	/**
	 * Variant without options: settings gets a new ConfigOptions of false and two empty strings
	 * per instance, and fetchEnabled stays false.
	 */
	public RemoteConfigSettings(String identifier, BaseFragment credentials, String endpoint, PlatformInfo observer) {
		this.identifier = identifier;
		this.credentials = credentials;
		this.endpoint = endpoint;
		this.observer = observer;
		Bootstrap.ensureReady();
		this.settings = new ConfigOptions(false, "", "");
		this.fetchEnabled = Boolean.FALSE;
	}

	public RemoteConfigSettings(String identifier, BaseFragment credentials, String endpoint, ConfigOptions settings, PlatformInfo observer) {
		this.identifier = identifier;
		this.credentials = credentials;
		this.endpoint = endpoint;
		this.observer = observer;
		Bootstrap.ensureReady();
		this.settings = settings;
		this.fetchEnabled = Boolean.FALSE;
	}

	/**
	 * Copies every field but resets fetchEnabled to false, because it delegates to the
	 * five-argument constructor.
	 */
	public RemoteConfigSettings(RemoteConfigSettings remoteConfigSettings) {
		this(remoteConfigSettings.identifier, remoteConfigSettings.credentials, remoteConfigSettings.endpoint, remoteConfigSettings.settings, remoteConfigSettings.observer);
	}


	/**
	 * Copies the source's fields, sharing its settings object by reference, and takes fetchEnabled
	 * from bool, storing a null bool as it is.
	 */
	public RemoteConfigSettings(RemoteConfigSettings remoteConfigSettings, Boolean bool) {
		this.identifier = remoteConfigSettings.identifier;
		this.credentials = remoteConfigSettings.credentials;
		this.endpoint = remoteConfigSettings.endpoint;
		this.observer = remoteConfigSettings.observer;
		Bootstrap.ensureReady();
		this.settings = remoteConfigSettings.settings;
		this.fetchEnabled = bool;
	}

}
