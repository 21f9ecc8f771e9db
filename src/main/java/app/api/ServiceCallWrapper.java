/*
 * Adapts an ApiService to data.Repository by holding it in a field.
 */
package app.api;

public final class ServiceCallWrapper extends data.Repository {
    public final ApiService service;

    public ServiceCallWrapper(ApiService service) {
        this.service = service;
    }
}
