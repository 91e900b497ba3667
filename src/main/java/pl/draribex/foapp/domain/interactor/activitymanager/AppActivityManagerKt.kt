package pl.draribex.foapp.domain.interactor.activitymanager
