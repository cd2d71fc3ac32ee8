package org.fs.rx.extensions.common;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

/**
 * Holds one value that can be read and replaced at any time, and reports each value through
 * asObservable(): a subscriber first gets the current value, then every later one. Kotlin reads
 * and writes it as the property value.
 */
public class Variable<T> {

  private final BehaviorRelay<T> relay;

  public Variable(T value) {
    relay = BehaviorRelay.createDefault(value);
  }

  public T getValue() {
    return relay.getValue();
  }

  public void setValue(T value) {
    relay.accept(value);
  }

  public Observable<T> asObservable() {
    return relay.hide();
  }
}
