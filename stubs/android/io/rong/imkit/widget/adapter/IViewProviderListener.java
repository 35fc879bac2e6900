// Stand-in for RongCloud IMKit (not served): hears about actions on a message row.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
