package backendstub;

import java.time.Instant;

/** Moves a password reset token of the stand-in back in time, as its lifetime passing would. */
public final class StubClock {

    private StubClock() {
    }

    public static void ageResetToken(BackendStub stub, String token) {
        synchronized (stub.state) {
            stub.state.findByResetToken(token).passwordResetTokenIssued = Instant.EPOCH;
        }
    }
}
