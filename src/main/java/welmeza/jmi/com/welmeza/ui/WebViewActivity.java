/*
 * Declares WebViewActivity, an empty class with no fields or methods.
 */
package welmeza.jmi.com.welmeza.ui;

public class WebViewActivity{
}
