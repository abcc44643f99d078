/*
 * Dagger factory for PaymentRepository, which has no dependencies. create always returns one
 * shared factory from a lazily initialized holder class, while get and newInstance construct a new
 * PaymentRepository on every call.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import dagger.internal.Factory;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  @Override
  public PaymentRepository get() {
    return newInstance();
  }

  public static PaymentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRepository newInstance() {
    return new PaymentRepository();
  }

  private static final class InstanceHolder {
    private static final PaymentRepository_Factory INSTANCE = new PaymentRepository_Factory();
  }
}
