package pl.draribex.foapp.testutil;

import com.ixdador.testutil.MainLooperWait;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.KoinContextHandler;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;

/** What the job tests share: the app's own Koin instances, and the demo subscriber's sign-in. */
public final class AppJobs {

    private AppJobs() {
    }

    public static <T> T koin(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Signs the demo subscriber in through the login use case, as the login screen does. */
    public static void signIn() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        koin(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1")
                .subscribe(s -> done.set(true), error::set);
        MainLooperWait.idleUntil(() -> done.get() || error.get() != null);
        if (!done.get()) throw new AssertionError("sign-in failed", error.get());
    }
}
