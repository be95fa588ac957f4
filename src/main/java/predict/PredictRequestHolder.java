/*
 * Groups a request context, a settings fragment and a service provider for prediction requests.
 * The context and provider are passed to AppHelpers.requireNotNull with their messages before any
 * field is set. Settings gets no such check.
 */
package predict;

import app.helpers.AppHelpers;

import base.BaseFragment;

import predict2.PredictRequestContext;

import provider.PredictServiceProvider;

public final class PredictRequestHolder {

	public final PredictRequestContext requestContext;

	public final BaseFragment settings;

	public final PredictServiceProvider serviceProvider;

	public PredictRequestHolder(PredictRequestContext requestContext, BaseFragment settings, PredictServiceProvider serviceProvider) {
		AppHelpers.requireNotNull(requestContext, "RequestContext must not be null!");
		AppHelpers.requireNotNull(serviceProvider, "PredictServiceProvider must not be null!");

		this.requestContext = requestContext;
		this.settings = settings;
		this.serviceProvider = serviceProvider;
	}
}
