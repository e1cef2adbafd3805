// Stand-in for the sign-in service: only the user's signed-in state, which starts signed out.
package signin

object SignIn {
    var loggedIn = false
}
