/*
 * Declares an activity-scoped Dagger component that depends on ApplicationComponent and installs
 * GroupInfoModule, with one inject method for each of the two announcement screens and the two
 * group introduction screens; each activity calls the overload for its own type to have its fields
 * filled.
 */
package com.vallevo.livestreaming.ui.announcement.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.ui.announcement.AnnouncementActivity;
import com.vallevo.livestreaming.ui.announcement.EditAnnouncementActivity;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivity;

@ActivityScope
@Component(
        modules = {
                GroupInfoModule.class
        },
        dependencies = ApplicationComponent.class
)
public interface AnnouncementComponent {
    void inject(AnnouncementActivity activity);
    void inject(EditAnnouncementActivity activity);
    void inject(EditIntrodutionActivity activity);
    void inject(IntroductionActivity activity);
}
