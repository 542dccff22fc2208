/*
 * Declares an empty interface in the request package; it has no members.
 */
package welmeza.jmi.com.welmeza.network.request;

public interface ApiInterface {
}
