/*
 * A suspend lambda of two arguments, scope and continuation, that asks ProfileViewModel to load
 * its profile. invoke builds a new instance through create and runs invokeSuspend with Unit on it.
 * invokeSuspend checks the incoming result for failure, calls loadProfile and completes without
 * suspending. Both variants do the same work; the variant is only carried through create.
 */
package app.ui2;

import com.briroza.share.app.viewModels.ProfileViewModel;

import app.coroutine.Unit;
import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import support.KotlinSupport;

public final class ProfileLoadCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final ProfileViewModel profileViewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int variant = this.variant;
        ProfileViewModel profileViewModel = this.profileViewModel;
        switch (variant) {
            case 0:
                // A failed resume result is rethrown here, before any loading starts.
                KotlinSupport.throwOnFailure(result);
                profileViewModel.loadProfile();
                return Unit.INSTANCE;
            default:
                KotlinSupport.throwOnFailure(result);
                profileViewModel.loadProfile();
                return Unit.INSTANCE;
        }
    }

    /**
     * The 2 passed to super is the lambda's arity, matching the scope and continuation parameters
     * of invoke.
     */
    public ProfileLoadCoroutine(ProfileViewModel profileViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.profileViewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call makes a new instance holding the same view model. Variant 0 stays 0 and any
        // other value becomes 1, so 7 turns into 1.
        int variant = this.variant;
        ProfileViewModel profileViewModel = this.profileViewModel;
        switch (variant) {
            case 0:
                return new ProfileLoadCoroutine(profileViewModel, continuation, 0);
            default:
                return new ProfileLoadCoroutine(profileViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        Continuation continuation = (Continuation) continuationValue;
        switch (variant) {
            case 0:
                // create ignores the scope it is given; only the view model and the continuation
                // reach the new instance.
                return ((ProfileLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProfileLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
