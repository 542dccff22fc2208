/*
 * Empty generic interface that declares no methods.
 */
package com.tordevan.welmeza.common.convert;

public interface CustomDataAdapter<T>
{

}
