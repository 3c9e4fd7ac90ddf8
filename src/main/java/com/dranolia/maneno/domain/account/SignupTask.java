/*
 * Signs a user up, or updates an existing one, as a use case that emits one SignupResult code.
 * buildObservable chooses the path from the user id in the data. A positive id sends the user,
 * with tag scores added, to addOrUpdateUser. Otherwise signUp creates the account, either alone or
 * together with a parent user, and if a parent is logged in, linkChildToParent links the new child
 * to it. On success the authentication is stored locally and handed to remoteSource, and an
 * optional profile picture is saved; failures go through logError.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.FirstReferringParams;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.domain.model.TagScore;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UserWithParent;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

/**
 * Task running when a user is creating an account - sign up to the service.
 */
public class SignupTask extends UseCase<SignupUserData, SignupTask.SignupResult> {
  /**
   * Creates instance with DI.
   */
  @Inject
  SignupTask() {
  }

  @Override
  protected Observable<SignupResult> buildObservable(SignupUserData data) {
    return ObservableHelper.fromCallable(() -> {
      try {
        // A positive id means the account already exists; a null, zero or negative id takes the
        // new-account branch below.
        if (data.getUserId() != null && data.getUserId() > 0) {
          User updatedUser = data.getUser();
          if (data.getCategoriesPriorities() != null) {
            if (updatedUser.getTagList() == null) {
              updatedUser.setTagList(new ArrayList<>());
            }
            // Each category priority is appended to the tags the user already has, e.g. priorities
            // {3 to 2, 7 to 5} add TagScore(3, 2) and TagScore(7, 5).
            for (Integer key : data.getCategoriesPriorities().keySet()) {
              updatedUser.getTagList().add(new TagScore(key, data.getCategoriesPriorities()
                      .get(key)));
            }
          }
          Integer result = remoteSource.addOrUpdateUser(data.getUserId(), updatedUser, true);
          // Success needs the returned id to equal the requested one; null or any other id falls
          // through to the -1 failure at the end.
          if (result != null && result.equals(data.getUserId())) {
            if (data.getProfilePicture() != null) {
              saveImage(result, data.getProfilePicture());
            }
            return new SignupResult(1);
          }

        } else {
          AuthenticationResult result = null;
          User parent = localDataSource.getCurrentUser();

          // Only a logged-in user of type PARENT counts as a parent; any other current user is
          // treated as no parent.
          if (parent != null && !Constants.Theme.PARENT.equals(parent.getUserTypeId())) {
            parent = null;
          }
          // The account is sent together with a parent user only when it is not a CHILD and no
          // parent is logged in; a child under a logged-in parent is created alone and linked
          // afterwards.
          boolean withParent = !Constants.Theme.CHILD.equals(data.getUserTypeId()) && parent == null;
          try {
            // An IOException here is only logged and leaves result null, so it is reported as a
            // failure code below rather than reaching the network check in the outer catch.
            result = signUp(data, withParent);
          } catch (IOException e) {
            logger.logException(e);
          }
          if (parent != null) {
            // With a parent logged in, a missing user is reported as -2 before any link attempt is
            // made.
            if (result == null || result.getUser() == null) {
              logError(data.getUserTypeId(), -2);
              return new SignupResult(-2);
            }

            if (!linkChildToParent(parent.getId(), result.getUser().getId())) {
              logError(data.getUserTypeId(), -5);
              return new SignupResult(-5);
            }
          }

          if (result != null && result.getUser() != null) {
            logSuccess(data.getUserTypeId());
            result.getUser().setIsUniloginUser(data.isUnilogin());
            result.getUser().setPasswordHash(resolveString(data.getPassword(), data.getUsername()));
            // Authentication reaches remoteSource only after it has been stored locally; if
            // storing fails, the code falls through to -1.
            if (localDataSource.storeAuthentication(result)) {
              remoteSource.setAuthenticationData(localDataSource.getAuthenticationData());
              if (data.getProfilePicture() != null) {
                // The picture goes under the id read from localDataSource after
                // storeAuthentication has run, not under the id in result.
                saveImage(localDataSource.getSelectedId(), data.getProfilePicture());
              }
              return new SignupResult(1);
            }
          }
        }
      } catch (IOException e) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        // An unreachable network returns -4 without calling logError; any other IOException falls
        // through to the logged -1.
        if (!ManenoUtils.isNetworkReachable()) {
          return new SignupResult(-4);
        }
      }
      int errorCode = -1;
      logError(data.getUserTypeId(), errorCode);
      return new SignupResult(errorCode);
    });
  }

  /**
   * Prepares the user and calls the matching remote login. Unilogin users first get a random
   * 9-character alphanumeric password. Category priorities are appended as tag scores, as in the
   * update path. With withParent, the channel is taken from the first-referring-params JSON when
   * it is non-empty and parses to a non-null object, and it is sent with the parent and the child
   * in a UserWithParent.
   */
  private AuthenticationResult signUp(SignupUserData data, boolean withParent) throws IOException {
    User updatedUser = data.getUser();

    if (data.isUnilogin()) {
      String randomPass = ManenoUtils.randomAlphanumeric(9);
      updatedUser.setPassword(randomPass);
    }

    if (data.getCategoriesPriorities() != null) {
      if (updatedUser.getTagList() == null) {
        updatedUser.setTagList(new ArrayList<>());
      }
      for (Integer key : data.getCategoriesPriorities().keySet()) {
        updatedUser.getTagList().add(new TagScore(key, data.getCategoriesPriorities().get(key)));
      }
    }
    if (withParent) {
      User parentUpdatedUser = data.getParentUser();
      String channel = null;
      if (ManenoUtils.isNotEmpty(data.getFirstReferringParams())) {
        FirstReferringParams params = gson.fromJson(data.getFirstReferringParams(),
                FirstReferringParams.class);
        if (params != null) {
          channel = params.getChannel();
        }
      }
      return remoteSource.loginWithParent(new UserWithParent(parentUpdatedUser, updatedUser,
              data.isUnilogin(), channel));
    } else {
      return remoteSource.login(updatedUser);
    }
  }

  /**
   * Returns false without a remote call when either id is null, and also when setBookStatus throws
   * IOException, which is logged.
   */
  private boolean linkChildToParent(Integer parentId, Integer childId) {
    try {
      if (parentId == null || childId == null) {
        return false;
      }
      return remoteSource.setBookStatus(parentId, childId);
    } catch (IOException e) {
      logger.logException(e);
    }
    return false;
  }

  private void logSuccess(Integer userTypeId) {
    viewCallbacks.setFlagWithLabel(true, "UserType " + userTypeId + " Success");
  }

  /**
   * Builds the label from the type and the code, e.g. type 2 with -5 gives "UserType 2 Error -
   * can't assign child to parent", while -1 gives "UserType 2 Failure"; a code with no case gets
   * "Error - " and no reason.
   */
  private void logError(Integer userTypeId, int errorCode) {
    String additionalInfo = "UserType " + userTypeId;
    String info = errorCode != -1 ? additionalInfo + " Error - " : additionalInfo + " Failure";

    switch (errorCode) {
      case -2:
        info += "can't create child";
        break;
      case -5:
        info += "can't assign child to parent";
        break;
      case -3:
        info += "can't create parent";
        break;
      default:
        break;
    }

    viewCallbacks.setFlagWithLabel(false, info);
  }

  /**
   * Represents the result of the sign up attempt.
   */
  public static class SignupResult {
    int code;

    /**
     * Creates instance.
     * @param code The result code.
     */
    public SignupResult(int code) {
      this.code = code;
    }

    /**
     * @return The result code.
     */
    public int getCode() {
      return code;
    }
  }

}
