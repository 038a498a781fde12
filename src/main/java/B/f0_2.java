package B;

// The only-messengers switch callback (base.ActionLambda) as the home screen names it.
public interface f0_2 extends D1.c_2 {
}
