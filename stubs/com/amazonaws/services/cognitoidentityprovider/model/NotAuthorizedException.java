// Stand-in for the AWS SDK for Android (com.amazonaws), which no registry serves, for this port.
// The Cognito service error that the in-memory user pool puts as cause of an AuthException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class NotAuthorizedException extends RuntimeException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}
