package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.TagScore;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Task running when a user is updating his profile.
 */
public class UpdateUserTask extends UseCase<UpdateUserTask.UpdateUserParams, User> {

  /**
   * Creates instance with DI.
   */
  @Inject
  UpdateUserTask() {
  }


  /**
   * Returns null, without a remote call, when there is no current user. Otherwise every profile
   * field is overwritten, so a null parameter clears its field; for example, a null school sets
   * schoolId to null.
   */
  @Override
  protected Observable<User> buildObservable(final UpdateUserParams params) {
    return ObservableHelper.fromCallable(() -> {
      User userProfile = localDataSource.getCurrentUser();
      if (userProfile == null) {
        return null;
      }

      userProfile.setName(params.name);
      // The pattern yields strings like "2010-05-03T14:30:00".
      userProfile.setBirthDate(params.birthDate != null ? formatBirthDate(params.birthDate) : null);
      userProfile.setSchoolId(params.school != null ? params.school.getSchoolId() : null);
      userProfile.setClassName(params.className);
      userProfile.setCountryId(params.country != null ? params.country.getCountryId() : null);
      userProfile.setCity(params.city);
      userProfile.setReadingLevelId(params.readingLevelTag != null ? params.readingLevelTag.getId() : null);

      // The tag list is replaced only when scores are given. A null map keeps the existing tags.
      if (params.tagScores != null) {
        userProfile.setTagList(toTagScores(params.tagScores));
      }

      // The returned profile is the locally read object with the changes applied.
      remoteSource.addUser(userProfile.getId(), userProfile);

      return userProfile;
    });
  }

  private String formatBirthDate(Date birthDate) {
    return runSafely(() -> ManenoUtils.formatDate(birthDate, "yyyy-MM-dd'T'HH:mm:ss"));
  }

  /**
   * Builds one TagScore per key, in the map's iteration order; for example, {4:2} gives
   * [TagScore(4, 2)].
   */
  private List<TagScore> toTagScores(Map<Integer, Integer> scores) {
    List<TagScore> result = new ArrayList<>();
    for (Integer tagId : scores.keySet()) {
      result.add(new TagScore(tagId, scores.get(tagId)));
    }
    return result;
  }

  /**
   * A model representing the parameters needed to update a user.
   */
  public static class UpdateUserParams {
    private final String name;
    private final Date birthDate;
    private final School school;
    private final String className;
    private final Country country;
    private final String city;
    private final Tag readingLevelTag;
    private final Map<Integer, Integer> tagScores;

    /**
     * Creates instance.
     * @param name Name of the user.
     * @param birthDate Birth date of the user.
     * @param school School of the user.
     * @param className Class name of the user.
     * @param country Country of the user.
     * @param city City of the user.
     * @param readingLevelTag Reading level tag selected by the user.
     * @param tagScores Tag scores selected by the user.
     */
    public UpdateUserParams(String name, Date birthDate, School school,
                            String className, Country country, String city,
                            Tag readingLevelTag, Map<Integer, Integer> tagScores) {
      this.name = name;
      this.birthDate = birthDate;
      this.school = school;
      this.className = className;
      this.country = country;
      this.city = city;
      this.readingLevelTag = readingLevelTag;
      this.tagScores = tagScores;
    }
  }
}
